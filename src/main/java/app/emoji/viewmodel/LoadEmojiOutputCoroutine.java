/*
 * Fills MixerViewModel.json from a cached JSON file, or queues a network request when no cache
 * file exists yet. When the file is there, it is parsed with Gson and must hold one JSON object.
 * When it is missing, a request is built with Accept and Authorization headers and a listener
 * pointing back at the view model. The request is added to the shared RequestQueue, numbered, and
 * handed to an executor chosen by its priority. Checked exceptions from file access escape
 * unchanged through sneakyThrow.
 */
package app.emoji.viewmodel;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.google.android.gms.internal.measurement.k3_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.Core;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import network.Request;
import network.RequestBuilder;
import queue.RequestQueue;
import queue.RequestRunnable;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The view model is the only state; create copies it into a fresh instance for each run.
 */
public final class LoadEmojiOutputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MixerViewModel viewModel;

    public LoadEmojiOutputCoroutine(MixerViewModel mixerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mixerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadEmojiOutputCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs it at once with Unit as the
        // resume value.
        return ((LoadEmojiOutputCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            kotlin.ResultKt.throwOnFailure(obj);
            // MainApplication.instance must already be set, or this throws NullPointerException.
            File file = new File(MainApplication.instance.getCacheDir(), "emojiOutput.json");
            if (file.exists()) {
                String absolutePath = file.getAbsolutePath();
                FileInputStream fileInputStream = new FileInputStream(absolutePath);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
                JsonElement element;
                try {
                    if (false) {
                        throw (MalformedJsonException) null;
                    }
                    JsonReader jsonReader = new JsonReader(inputStreamReader);
                    element = JsonParser.parseReader(jsonReader);
                    element.getClass();
                    // Unless element is a JsonNull, any content left after the first JSON value makes
                    // the load fail.
                    if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e2) {
                    throw new JsonSyntaxException(e2);
                } catch (IOException e3) {
                    throw new JsonIOException(e3);
                } catch (NumberFormatException e4) {
                    throw new JsonSyntaxException(e4);
                } finally {
                    // The finally block closes both streams whether parsing succeeded or threw.
                    fileInputStream.close();
                    inputStreamReader.close();
                }
                // getAsJsonObject throws IllegalStateException when the top-level value is not an
                // object, for example a JSON array or JsonNull, so json is only ever set to an
                // object.
                this.viewModel.json = element.getAsJsonObject();
            } else {
                // Nothing cached yet: queue a request into the cache directory
                MixerViewModel mixerViewModel = this.viewModel;
                mixerViewModel.getClass();
                String path = MainApplication.instance.getCacheDir().getPath();
                RequestBuilder builder = new RequestBuilder(path);
                // The headers map holds a list of values per name; the list is created on first
                // use, and the contains check keeps the same value from being added twice.
                HashMap headers = builder.headers;
                List acceptValues = (List) headers.get("Accept");
                if (acceptValues == null) {
                    acceptValues = new ArrayList<>();
                    headers.put("Accept", acceptValues);
                }
                if (!acceptValues.contains("application/vnd.github.v3.raw")) {
                    acceptValues.add("application/vnd.github.v3.raw");
                }
                // A missing access key yields the header "token " with nothing after it, not a
                // null value.
                String accessKey = new k3_2(5).n("access_key_remote_data");
                String authorization = "token ".concat(accessKey == null ? "" : accessKey);
                HashMap authHeaders = builder.headers;
                List authorizationValues = (List) authHeaders.get("Authorization");
                if (authorizationValues == null) {
                    authorizationValues = new ArrayList<>();
                    authHeaders.put("Authorization", authorizationValues);
                }
                if (!authorizationValues.contains(authorization)) {
                    authorizationValues.add(authorization);
                }
                // Priority 2 is not 4, so the check below sends this request to networkExecutor,
                // not immediateExecutor.
                builder.priority = 2;
                Request request = new Request(builder);
                // The listener keeps a reference to the view model through OwnerHolder.
                request.listener = new OwnerHolder(mixerViewModel);
                // Double-checked lazy creation: the second null check inside the class lock makes
                // two racing threads build only one queue.
                if (RequestQueue.instance == null) {
                    synchronized (RequestQueue.class) {
                        if (RequestQueue.instance == null) {
                            RequestQueue.instance = new RequestQueue();
                        }
                    }
                }
                RequestQueue requestQueue = RequestQueue.instance;
                requestQueue.getClass();
                try {
                    // A failure here is printed and ignored; the request is still numbered and
                    // submitted below.
                    requestQueue.requests.add(request);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                try {
                    // Numbers come from a shared counter, so each queued request gets a distinct
                    // number, one higher than the last.
                    request.sequenceNumber = requestQueue.sequenceGenerator.incrementAndGet();
                    if (request.priority == 4) {
                        Core.getInstance().executorSupplier.immediateExecutor.submit(new RequestRunnable(request));
                    } else {
                        Core.getInstance().executorSupplier.networkExecutor.submit(new RequestRunnable(request));
                    }
                } catch (Exception e6) {
                    // Submission failures are printed only, and the coroutine still returns Unit.
                    e6.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged, so a FileNotFoundException or
            // IOException from the file reaches the coroutine's caller as it is.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time; the RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
