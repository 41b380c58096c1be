// Stand-in for the message library's AuthenticationResponse structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;

public interface AuthenticationResponse extends StructureInterface {

    boolean getCanLogin();

    void setCanLogin(boolean value);

    String getAuthenticationFailureReason();

    void setAuthenticationFailureReason(String value);
}
