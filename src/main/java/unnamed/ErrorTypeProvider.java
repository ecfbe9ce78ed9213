package unnamed;

import com.google.gson.reflect.TypeToken;
import com.syrira.apps.data.models.response.PrepareQuoteErrorResponse;

import java.lang.reflect.Type;

/** The type a checkout error body is read as: a quote error (PrepareQuoteErrorResponse). */
public class ErrorTypeProvider {
    public final Type type;

    public ErrorTypeProvider(Object owner) {
        this.type = new TypeToken<PrepareQuoteErrorResponse>() {
        }.getType();
    }
}
