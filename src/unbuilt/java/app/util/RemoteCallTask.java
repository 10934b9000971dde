/*
 * Wraps one call as a Callable in one of two modes, fixed by the constructor used. Mode 0 passes a
 * method name and a JSON argument to a request handler and returns its result. Mode 1 verifies the
 * service stub's host state and monitor, and then always throws IllegalStateException. The
 * argument and target fields hold different types in each mode.
 */
package app.util;

import java.util.concurrent.Callable;

import client.Monitor;
import client.ServiceChecks;
import client.ServiceStub;

import org.json.JSONObject;

public final class RemoteCallTask implements Callable {
    public final int mode;
    public final Object argument;
    public final String methodName;
    public final Object target;

    public RemoteCallTask(JsonRequestHandler target, String methodName, JSONObject argument) {
        this.mode = 0;
        this.target = target;
        this.methodName = methodName;
        this.argument = argument;
    }

    public RemoteCallTask(ServiceStub stub, client.Request request, String methodName) {
        this.mode = 1;
        // The stub goes into argument and the request into target; call() reads only the stub.
        this.argument = stub;
        this.target = request;
        this.methodName = methodName;
    }

    public final Object call() {
        switch (this.mode) {
            case 0:
                return ((JsonRequestHandler) this.target).handle(this.methodName, (JSONObject) argument);
            default:
                // Mode 1 runs the service checks and is then rejected on the client side
                ServiceStub stub = (ServiceStub) argument;
                stub.host.verifyState();
                Monitor monitor = stub.host.monitor;
                ServiceChecks.requireInitialized(monitor);
                monitor.checkAttached();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
