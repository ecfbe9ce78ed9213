/*
 * Contract for turning a JSON object tied to an ApiRequest into a ParsedResult.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
	ParsedResult parse(ApiRequest request, JSONObject json) throws JSONException;
}
