package zoom.engine;

import app.headers.ClientComponent;
import app.headers.HttpRequest;
import app.headers.HttpResponse;
import app.headers.PlanStore;
import app.headers.ResponseHandler;
import app.headers.Route;

import buffers.BufferPool;

import callbacks.Callback;

import collections.ArrayHelpers;

import errors.ExceptionHandler;
import errors.HandlerException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import media.SeekMapping;
import media.SkyWizardUiState;
import media.UnseekableMapping;

import runtime.RuntimeChecks;

import seeking.Seeker;

import store.ConfigStore;

public final class HostResolver implements HostResolverProvider, Callback, Seeker, ResponseHandler, ClientComponent, PlanStore, ExceptionHandler {
        @Override
        public final long readPosition(SkyWizardUiState skyWizardUiState) {
            return -1L;
        }

        @Override
        public final HttpRequest handleResponse(Route route, HttpResponse httpResponse) {
            RuntimeChecks.checkParameterNotNull(httpResponse, "response");
            return null;
        }

        @Override
        public final Object handle(HandlerException handlerException) {
            try {
                throw handlerException;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void startSeek(long j) {
        }

        @Override
        public final SeekMapping createSeekMap() {
            return new UnseekableMapping(-9223372036854775807L);
        }

        // Joins the arguments for levels 3 and above; the joined text is not used.
        public static void log(int i, Object... objArr) {
            if (3 <= i) {
                ArrayHelpers.joinToString(objArr, " ", null, null, null, 62);
            }
        }

        // Clamps the requested size to the range 4096..1048576.
        public static ConfigStore createStore(int i) {
            int iMin = Math.min(1048576, Math.max(4096, i));
            return new ConfigStore(new BufferPool(), iMin);
        }

        public List lookup(String hostname) {
            try {
                RuntimeChecks.checkParameterNotNull(hostname, "hostname");
                try {
                    InetAddress[] allByName = InetAddress.getAllByName(hostname);
                    RuntimeChecks.checkResultNotNull(allByName, "getAllByName(hostname)");
                    return ArrayHelpers.toList(allByName);
                } catch (NullPointerException e) {
                    Throwable unknownHost = new UnknownHostException(RuntimeChecks.concat(hostname, "Broken system behaviour for dns lookup of "));
                    unknownHost.initCause(e);
                    throw unknownHost;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
