/*
 * Receives OkHttp's per-call lifecycle callbacks and writes one line per event to
 * AppLogger.logger, mostly as a fixed "Request <event>" text. Only two events do more: callStart
 * and responseBodyStart look up a RequestTag on the call's request and, when one is present, push
 * RequestStage.CALL_START or RESPONSE_BODY_START to StageUpdates for that tag's target.
 * connectFailed logs the exception itself instead of a message. Each callback first rejects a null
 * call, and a few also check other arguments and call the base EventListener method before
 * logging.
 */
package app.di;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.connection.RealCall;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import m6.ycqr.IIeMhscpQHm;

import requests.RequestStage;
import requests.RequestTag;

import stages.StageTag;
import stages.StageUpdates;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Has no fields, so one instance keeps no per-call state between callbacks and can be attached to
 * many calls.
 */
public final class LoggingEventListener extends EventListener {
    @Override
    public final void cacheConditionalHit(Call realCall, Response httpResponse) {
        // Only the call is null-checked; the cached response argument is neither checked nor read.
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheConditionalHit");
    }

    @Override
    public final void cacheHit(Call realCall, Response httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheHit");
    }

    @Override
    public final void cacheMiss(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheMiss");
    }

    /**
     * Neither callEnd nor callFailed touches StageUpdates, so the last stage recorded for a tagged
     * request is whichever of CALL_START or RESPONSE_BODY_START was set last.
     */
    @Override
    public final void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request callEnd");
    }

    @Override
    public final void callFailed(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The IOException is not logged here, unlike in connectFailed.
        AppLogger.logger.log("Request callFailed");
    }

    @Override
    public final void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // tag(RequestTag.class) returns the tag stored under that type key, or null when the
        // request was built without one.
        RequestTag tag = RequestTag.class.cast(((RealCall) call).request().tag(RequestTag.class));
        if (tag != null) {
            // The tag must also be a StageTag; a RequestTag of any other subtype makes this cast
            // throw.
            StageTag stageTag = (StageTag) tag;
            RequestStage stage = RequestStage.CALL_START;
            // Example: a request tagged with a StageTag whose target is T records CALL_START for T
            // before the log line is written, while an untagged request goes straight to logging.
            StageUpdates.update(stageTag.target, stage);
        }
        AppLogger.logger.log("Request callStart");
    }

    @Override
    public final void canceled(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request canceled");
    }

    @Override
    public final void connectEnd(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol handshake) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        // OkHttp's base EventListener methods are empty, so this super call adds nothing beyond
        // the log line that follows.
        super.connectEnd(realCall, inetSocketAddress, proxy, handshake);
        AppLogger.logger.log("Request connectEnd");
    }

    @Override
    public final void connectFailed(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectFailed(realCall, inetSocketAddress, proxy, protocol, iOException);
        // The IOException goes through error rather than a fixed message, so connection failures
        // keep their cause. OkHttp may follow this with another connectStart when it tries a
        // further route.
        AppLogger.logger.error(iOException);
    }

    @Override
    public final void connectStart(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        // The proxy is not null-checked here, unlike in connectEnd and connectFailed.
        super.connectStart(realCall, inetSocketAddress, proxy);
        AppLogger.logger.log("Request connectStart");
    }

    @Override
    public final void connectionAcquired(Call realCall, Connection realConnection) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request connectionAcquired");
    }

    @Override
    public final void connectionReleased(Call call, Connection realConnection) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request connectionReleased");
    }

    @Override
    public final void dnsEnd(Call call, String str, List list) {
        // Neither the host name nor the resolved address list is logged, only the event name.
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request dnsEnd");
    }

    @Override
    public final void dnsStart(Call call, String str) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request dnsStart");
    }

    /**
     * Both proxy-selection callbacks check the url as well as the call, then defer to the base
     * method before logging.
     */
    @Override
    public final void proxySelectEnd(Call call, HttpUrl httpUrl, List list) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        super.proxySelectEnd(call, httpUrl, list);
        AppLogger.logger.log("Request proxySelectEnd");
    }

    @Override
    public final void proxySelectStart(Call call, HttpUrl httpUrl) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        super.proxySelectStart(call, httpUrl);
        AppLogger.logger.log("Request proxySelectStart");
    }

    @Override
    public final void requestBodyEnd(Call realCall, long byteCount) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // byteCount is ignored, so body sizes never reach the log.
        AppLogger.logger.log("Request requestBodyEnd");
    }

    @Override
    public final void requestBodyStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request requestBodyStart");
    }

    @Override
    public final void requestFailed(Call realCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // requestFailed and responseFailed also reject a null exception, which callFailed does not
        // check.
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.requestFailed(realCall, iOException);
        AppLogger.logger.log("Request requestFailed");
    }

    @Override
    public final void requestHeadersEnd(Call realCall, Request protocolInfo) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // Logs a fixed message with an empty argument array; the request is never included.
        AppLogger.logger.log(IIeMhscpQHm.yduHPIYANd, new Object[0]);
    }

    @Override
    public final void requestHeadersStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request requestHeadersStart");
    }

    @Override
    public final void responseBodyEnd(Call realCall, long byteCount) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request responseBodyEnd");
    }

    @Override
    public final void responseBodyStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // Same tag handling as callStart: any Call that is not a RealCall throws
        // ClassCastException here.
        RequestTag tag = RequestTag.class.cast(((RealCall) realCall).request().tag(RequestTag.class));
        if (tag != null) {
            StageTag stageTag = (StageTag) tag;
            RequestStage stage = RequestStage.RESPONSE_BODY_START;
            // Together with callStart, a tagged request moves first to CALL_START and later to
            // RESPONSE_BODY_START for the same target.
            StageUpdates.update(stageTag.target, stage);
        }
        AppLogger.logger.log("Request responseBodyStart");
    }

    @Override
    public final void responseFailed(Call realCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.responseFailed(realCall, iOException);
        AppLogger.logger.log("Request responseFailed");
    }

    @Override
    public final void responseHeadersEnd(Call realCall, Response httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // The response is not inspected, so status codes and headers are not logged.
        AppLogger.logger.log("Request responseHeadersEnd");
    }

    @Override
    public final void responseHeadersStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request responseHeadersStart");
    }

    @Override
    public final void satisfactionFailure(Call realCall, Response httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // Logged like the cache events; the response argument is not read.
        AppLogger.logger.log("Request satisfactionFailure");
    }

    @Override
    public final void secureConnectEnd(Call realCall, Handshake handshake) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // The Handshake and its TLS details are not logged, only the event name.
        AppLogger.logger.log("Request secureConnectEnd");
    }

    @Override
    public final void secureConnectStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request secureConnectStart");
    }
}
