/*
 * Implements several callback interfaces, most of them with fixed answers. readPosition returns
 * -1, handleResponse builds no request, seeking does nothing and yields an unseekable map, and
 * handle rethrows what it gets. lookup does real work, resolving a hostname through InetAddress.
 * Checked exceptions leave through rethrow, so no method has to declare them.
 */
package zoom.engine;

import app.headers.ClientComponent;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Dns;
import app.headers.ResponseHandler;
import app.headers.Route;

import buffers.BufferPool;

import callbacks.Callback;

import kotlin.collections.ArraysKt;

import errors.ExceptionHandler;
import errors.HandlerException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import media.SeekMapping;
import media.SkyWizardUiState;
import media.UnseekableMapping;

import kotlin.jvm.internal.Intrinsics;

import seeking.Seeker;

import store.ConfigStore;

public final class HostResolver implements HostResolverProvider, Callback, Seeker, ResponseHandler, ClientComponent, Dns, ExceptionHandler {
        @Override
        public final long readPosition(SkyWizardUiState skyWizardUiState) {
            return -1L;
        }

        @Override
        public final Request handleResponse(Route route, Response httpResponse) {
            Intrinsics.checkNotNullParameter(httpResponse, "response");
            return null;
        }

        @Override
        public final Object handle(HandlerException handlerException) {
            // Throwing inside try and passing the throwable to rethrow lets HandlerException
            // escape without a throws clause, whatever its kind. The method never returns
            // normally.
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
                ArraysKt.joinToString(objArr, " ", "", "", -1, "...", null);
            }
        }

        // Clamps the requested size to the range 4096..1048576.
        public static ConfigStore createStore(int i) {
            // For example, 100 becomes 4096, 2000000 becomes 1048576, and 65536 stays as it is.
            int iMin = Math.min(1048576, Math.max(4096, i));
            return new ConfigStore(new BufferPool(), iMin);
        }

        public List lookup(String hostname) {
            try {
                // This null check sits outside the inner try, so a null hostname is not turned
                // into UnknownHostException.
                Intrinsics.checkNotNullParameter(hostname, "hostname");
                try {
                    InetAddress[] allByName = InetAddress.getAllByName(hostname);
                    Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                    return ArraysKt.toList(allByName);
                } catch (NullPointerException e) {
                    // A NullPointerException from getAllByName is reported as UnknownHostException
                    // with the original as its cause, so callers see a single failure type for
                    // failed lookups.
                    Throwable unknownHost = new UnknownHostException(Intrinsics.stringPlus("Broken system behaviour for dns lookup of ", hostname));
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
            // T is inferred as an unchecked type at each call site, so callers need no throws
            // clause. The RuntimeException return type lets them write throw rethrow(...) so the
            // compiler sees that the path ends.
            throw (T) thrown;
        }
    }
