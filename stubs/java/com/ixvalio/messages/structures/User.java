// Stand-in for the message library's User structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.Password;
import com.ixvalio.messages.fields.UserID;

public interface User extends Party {

    UserID getUserID();

    void setUserID(UserID value);

    Login getLogin();

    void setLogin(Login value);

    Password getPassword();

    void setPassword(Password value);

    String getName();

    void setName(String value);
}
