/*
 * Gson type token for a Set<Object> holding untyped deserialized values.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class RawSetTypeToken
extends TypeToken<Set<Object>> {
}
