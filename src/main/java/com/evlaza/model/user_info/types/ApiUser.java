package com.evlaza.model.user_info.types;

import com.evlaza.model.db.user.User;

/**
 * A user as the server sends it ({@code /users/...}); it is stored as it is, being a {@link User}.
 */
public class ApiUser extends User {
}
