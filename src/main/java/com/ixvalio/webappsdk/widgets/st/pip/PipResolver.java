package com.ixvalio.webappsdk.widgets.st.pip;

import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.st.common.data.ScaledDecimal;

/**
 * Helper class for dealing with custom fields PSZ (pip scale) and PPC (pip precision scale)
 */
public interface PipResolver
{
	// -----------------------------------------------------------------------
	// PIP SCALE (PSZ)
	// -----------------------------------------------------------------------

	/**
	 * Get pip scale(pip size n) of a security
	 * 
	 * @param securityDefinition
	 *            security definition
	 * @return pip scale
	 */
	public abstract int getPipScale(SecurityDefinition securityDefinition);

	// -----------------------------------------------------------------------
	// PIP PRECISION (PPC)
	// -----------------------------------------------------------------------

	/**
	 * Get pip precision
	 * 
	 * @param mds
	 *            marketdatasnapshot
	 * @return pip precision scale
	 */
	public abstract int getPipPrecisionScale(MarketDataSnapshot mds);

	/**
	 * Get the PIP size
	 * 
	 * @param securityDefinition
	 * @return pip size
	 */
	public abstract ScaledDecimal getPip(SecurityDefinition securityDefinition);

	/**
	 * Get PIP precision
	 * 
	 * @param mds
	 * @return scaled decimal
	 */
	public abstract ScaledDecimal getPipPrecision(MarketDataSnapshot mds);

	/**
	 * Get the PIP precision
	 * 
	 * @param securityDefinition
	 * @return scaled decimal
	 */
	public abstract ScaledDecimal getPipPrecision(SecurityDefinition securityDefinition);
}
