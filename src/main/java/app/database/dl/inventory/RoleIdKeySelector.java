/*
 * A Kotlin one-argument function object, shared through INSTANCE, that turns a user-role link's
 * integer role ID into text.
 */
package app.database.dl.inventory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.entities.MSC_UserJoinRoleBase;

/**
 * Maps a user-role link to its role ID as text.
 */
public final class RoleIdKeySelector extends Lambda<String> implements Function1<MSC_UserJoinRoleBase, String> {
    public static final RoleIdKeySelector INSTANCE = new RoleIdKeySelector();

    public RoleIdKeySelector() {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull MSC_UserJoinRoleBase it) {
        // A role ID of 7 becomes 7 as a string; the link must be non-null because it is
        // dereferenced directly.
        return String.valueOf(it.getRoleID());
    }
}
