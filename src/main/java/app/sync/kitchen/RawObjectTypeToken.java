/*
 * Gson type token for an untyped Object, letting Gson choose the representation.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

public final class RawObjectTypeToken
extends TypeToken<Object> {
}
