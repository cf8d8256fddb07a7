/*
 * Gson type token for a String-keyed Map<String, Object> of untyped values.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RawMapTypeToken
extends TypeToken<Map<String, Object>> {
}
