package com.syrira.apps.data.remote;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import unnamed.ApiResponse;

/**
 * Lets service methods return {@code Observable<ApiResponse<T>>} (or Single, Maybe, Flowable): the
 * request runs through the RxJava2 adapter as {@code Observable<Response<T>>}, so HTTP errors
 * arrive as values rather than exceptions, and each Response is wrapped in an ApiResponse. Any
 * other return type is left to the next adapter factory.
 */
public final class ApiResponseCallAdapterFactory extends CallAdapter.Factory {

    public static ApiResponseCallAdapterFactory create() {
        return new ApiResponseCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType != Observable.class && rawType != Single.class && rawType != Maybe.class
                && rawType != Flowable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type itemType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(itemType) != ApiResponse.class || !(itemType instanceof ParameterizedType)) {
            return null;
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) itemType);
        Type delegateType = new SimpleParameterizedType(rawType,
                new SimpleParameterizedType(Response.class, bodyType));
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, delegateType, annotations);
        return new Adapter(rawType, delegate);
    }

    private static final class Adapter implements CallAdapter<Object, Object> {
        private final Class<?> rawType;
        private final CallAdapter<Object, Object> delegate;

        Adapter(Class<?> rawType, CallAdapter<Object, Object> delegate) {
            this.rawType = rawType;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Object adapt(Call<Object> call) {
            Object adapted = delegate.adapt(call);
            if (rawType == Observable.class) {
                return ((Observable<Response>) adapted).map(ApiResponse::new);
            } else if (rawType == Single.class) {
                return ((Single<Response>) adapted).map(ApiResponse::new);
            } else if (rawType == Maybe.class) {
                return ((Maybe<Response>) adapted).map(ApiResponse::new);
            }
            return ((Flowable<Response>) adapted).map(ApiResponse::new);
        }
    }

    private static final class SimpleParameterizedType implements ParameterizedType {
        private final Type raw;
        private final Type[] arguments;

        SimpleParameterizedType(Type raw, Type... arguments) {
            this.raw = raw;
            this.arguments = arguments;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
