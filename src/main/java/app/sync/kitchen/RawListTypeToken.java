/*
 * Gson type token for a List<Object> of untyped JSON values.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RawListTypeToken
extends TypeToken<List<Object>> {
}
