package app.di;

import app.headers.Call;
import app.headers.ConfigSerializer;
import app.headers.EventListener;
import app.headers.HttpResponse;
import app.headers.HttpUrl;
import app.headers.ProtocolInfo;

import connection.RealCall;
import connection.RealConnection;

import internal.Intrinsics;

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
 * Writes one AppLogger line per network event. Only callStart and responseBodyStart also advance a
 * request stage. The connect, proxy-select and request/response failure events forward to the
 * superclass before logging.
 */
public final class LoggingEventListener extends EventListener {
    @Override
    public final void cacheConditionalHit(RealCall realCall, HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheConditionalHit");
    }

    @Override
    public final void cacheHit(RealCall realCall, HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheHit");
    }

    @Override
    public final void cacheMiss(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheMiss");
    }

    @Override
    public final void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request callEnd");
    }

    @Override
    public final void callFailed(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request callFailed");
    }

    @Override
    public final void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Any Call that is not a RealCall throws ClassCastException here. Requests without a
        // RequestTag only log. A RequestTag that is not a StageTag throws ClassCastException at
        // the next cast.
        RequestTag tag = RequestTag.class.cast(((RealCall) call).request.tags.get(RequestTag.class));
        if (tag != null) {
            StageTag stageTag = (StageTag) tag;
            RequestStage stage = RequestStage.CALL_START;
            // The stage is marked before the log line is written.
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
    public final void connectEnd(RealCall realCall, InetSocketAddress inetSocketAddress, Proxy proxy, ConfigSerializer handshake) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectEnd(realCall, inetSocketAddress, proxy, handshake);
        AppLogger.logger.log("Request connectEnd");
    }

    @Override
    public final void connectFailed(RealCall realCall, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectFailed(realCall, inetSocketAddress, proxy, iOException);
        // Logs the exception itself rather than a message. Unlike requestFailed and
        // responseFailed, the exception is not null-checked here.
        AppLogger.logger.error(iOException);
    }

    @Override
    public final void connectStart(RealCall realCall, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        // proxy is not null-checked here, unlike in connectEnd and connectFailed.
        super.connectStart(realCall, inetSocketAddress, proxy);
        AppLogger.logger.log("Request connectStart");
    }

    @Override
    public final void connectionAcquired(RealCall realCall, RealConnection realConnection) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request connectionAcquired");
    }

    @Override
    public final void connectionReleased(Call call, RealConnection realConnection) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request connectionReleased");
    }

    @Override
    public final void dnsEnd(Call call, String str, List list) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request dnsEnd");
    }

    @Override
    public final void dnsStart(Call call, String str) {
        Intrinsics.checkNotNullParameter(call, "call");
        AppLogger.logger.log("Request dnsStart");
    }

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
    public final void requestBodyEnd(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request requestBodyEnd");
    }

    @Override
    public final void requestBodyStart(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request requestBodyStart");
    }

    @Override
    public final void requestFailed(RealCall realCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // A null exception is rejected before the superclass sees it.
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.requestFailed(realCall, iOException);
        AppLogger.logger.log("Request requestFailed");
    }

    @Override
    public final void protocolSelected(RealCall realCall, ProtocolInfo protocolInfo) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // Logs a fixed message with an empty argument array; protocolInfo is never included.
        AppLogger.logger.log(IIeMhscpQHm.yduHPIYANd, new Object[0]);
    }

    @Override
    public final void requestHeadersStart(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request requestHeadersStart");
    }

    @Override
    public final void responseBodyEnd(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request responseBodyEnd");
    }

    @Override
    public final void responseBodyStart(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        // Same tag handling as callStart, but no cast of the call is needed because it is already
        // a RealCall.
        RequestTag tag = RequestTag.class.cast(realCall.request.tags.get(RequestTag.class));
        if (tag != null) {
            StageTag stageTag = (StageTag) tag;
            RequestStage stage = RequestStage.RESPONSE_BODY_START;
            StageUpdates.update(stageTag.target, stage);
        }
        AppLogger.logger.log("Request responseBodyStart");
    }

    @Override
    public final void responseFailed(RealCall realCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.responseFailed(realCall, iOException);
        AppLogger.logger.log("Request responseFailed");
    }

    @Override
    public final void responseHeadersEnd(RealCall realCall, HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request cacheHit");
    }

    @Override
    public final void responseHeadersStart(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request responseHeadersStart");
    }

    @Override
    public final void satisfactionFailure(RealCall realCall, HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request satisfactionFailure");
    }

    @Override
    public final void secureConnectEnd(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request secureConnectEnd");
    }

    @Override
    public final void secureConnectStart(RealCall realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        AppLogger.logger.log("Request secureConnectStart");
    }
}
