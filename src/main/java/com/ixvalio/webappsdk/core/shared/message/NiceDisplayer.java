/*
 * Declares text renderings for display of a security definition, a tenor, a price together with
 * its security definition, and server information.
 */
package com.ixvalio.webappsdk.core.shared.message;

import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Tenor;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.ServerInfo;

public interface NiceDisplayer {

	public String niceString(SecurityDefinition sd);

	public String niceString(Tenor tenor);

	public String niceString(Price price, SecurityDefinition sd);

	public String niceString(ServerInfo serverInfo);

}
