/*
 * Builds Gson-backed body converters: each lookup wraps the declared Type in a key, asks the
 * single Gson held in the gson field for a TypeAdapter, and pairs that adapter with the same Gson
 * in a new converter, a GsonRequestBodyConverter for request bodies.
 */
package gson.converter;

import com.android.billingclient.api.o;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import q8.U_2;
import q8.j_2;
import q8.k_2;

public final class GsonConverterFactory extends j_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    // Gson을 사용해 요청 본문 및 응답 본문 변환용 Converter 개체를 생성합니다.
    @Override
    public final k_2 requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, U_2 retrofit) {
        // Nothing is cached here, so every call repeats the lookup.
        d4.a_2 typeKey = new d4.a_2(type);
        TypeAdapter adapter = gson.d(typeKey);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final k_2 responseBodyConverter(Type type, Annotation[] annotations, U_2 retrofit) {
        d4.a_2 typeKey = new d4.a_2(type);
        TypeAdapter adapter = gson.d(typeKey);
        return new o(10, gson, adapter);
    }
}
