/*
 * Runs as a coroutine body that opens a TCP connection to one address within a timeout and closes
 * it at once, so finishing without an exception shows the address accepted a connection. connect
 * blocks the running thread for up to timeout milliseconds, and a timeout of 0 waits without
 * limit. Any failure, such as an IOException or a timeout, leaves invokeSuspend through
 * sneakyThrow and fails the caller's coroutine.
 */
package app.connectivity;

import java.net.InetSocketAddress;
import java.net.Socket;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SocketConnector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Socket socket;
    public final InetSocketAddress address;
    public final int timeout;

    public SocketConnector(final Socket socket, final InetSocketAddress address, final int timeout, final Continuation continuation) {
        super(2, continuation);
        this.socket = socket;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public final Continuation create(Object symbol, final Continuation completion) {
        // Copies the socket, address and timeout into a new instance tied to completion; the first
        // argument is not kept.
        return new SocketConnector(socket, address, timeout, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SocketConnector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(input);
            socket.connect(address, timeout);
            socket.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only marks the end of this
            // branch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the socket without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
