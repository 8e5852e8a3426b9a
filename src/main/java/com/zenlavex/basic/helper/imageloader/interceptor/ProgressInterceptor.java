package com.zenlavex.basic.helper.imageloader.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * OkHttp 图片下载进度拦截：按图片地址通知已注册的 LoadListener
 */
public class ProgressInterceptor implements Interceptor {

    private static final Map<String, LoadListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, LoadListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        LoadListener listener = LISTENER_MAP.get(chain.request().url().toString());
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    private static final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final LoadListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, LoadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ProgressSource(body.source()));
            }
            return source;
        }

        private final class ProgressSource extends ForwardingSource {
            private long totalRead;
            private int lastProgress = -1;

            ProgressSource(Source delegate) {
                super(delegate);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                long total = contentLength();
                if (read != -1) {
                    totalRead += read;
                }
                if (total > 0) {
                    int progress = (int) (100 * totalRead / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress);
                    }
                }
                return read;
            }
        }
    }
}
