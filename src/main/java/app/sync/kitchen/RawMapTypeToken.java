package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

public final class RawMapTypeToken
extends TypeToken {
}
