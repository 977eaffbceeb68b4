/*
 * Turns one value into a JSON request body. The Gson adapter writes the value into an in-memory
 * okio Buffer as UTF-8 text, adding the XSSI prefix and indentation only when the Gson settings
 * call for them. The bytes then become a RequestBody tagged as JSON, and failures leave as the
 * original Throwable.
 */
package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import e4.c_2;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import q8.k_2;

public final class GsonRequestBodyConverter implements k_2 {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object g(Object value) {
        try {
            Buffer buffer = new Buffer();
            // Encodes as UTF-8, matching the charset named in MEDIA_TYPE, so the bytes and the
            // declared type agree.
            Writer    writer  = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            Gson     gson    = this.gson;
            // 설정된 경우 GSON XSSI 접두사를 기록합니다.
            if (gson.g) {
                writer.write(")]}'\n");
            }
            c_2    jsonWriter = new c_2(writer);
            // 들여쓰기 출력이 켜져 있으면 들여쓰기와 구분자를 설정합니다.
            if (gson.i) {
                jsonWriter.e = "  ";
                jsonWriter.f = ": ";
            }
            jsonWriter.j = gson.f;

            // TypeAdapter를 호출하여 Object를 json 값으로 처리합니다.
            adapter.c(jsonWriter, value);

            // Must run before the buffer is read on the next line, or text still held by the
            // writers may be missing from the body.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check runs and the caught object itself is
        // thrown, checked exceptions included.
        throw (T) thrown;
    }
}
