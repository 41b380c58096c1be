/*
 * Default PipResolver that reads the pip size from the custom field PSZ of a security definition
 * and the pip precision from the custom field PPC of a snapshot or definition, casting each to
 * ScaledDecimal.
 */
package com.ixvalio.webappsdk.widgets.st.pip;

import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.st.common.data.ScaledDecimal;

public class DefaultPipResolver implements PipResolver
{
	@Override
	public int getPipScale(SecurityDefinition securityDefinition)
	{
		ScaledDecimal pip = getPip(securityDefinition);
		// A missing PSZ field falls back to ZERO, so a scale is still returned instead of failing
		// on a null.
		if (pip == null)
		{
			pip = ScaledDecimal.ZERO;
		}

		// Only the scale of the pip decimal is used; its value plays no part.
		return pip.getScale();
	}

	@Override
	public int getPipPrecisionScale(MarketDataSnapshot mds)
	{
		if (mds == null)
		{
			// can happen
			return 1;
		}

		ScaledDecimal pipPrecision = getPipPrecision(mds);
		// A missing PPC field falls back to ONE before its scale is taken.
		if (pipPrecision == null)
		{
			pipPrecision = ScaledDecimal.ONE;
		}

		return pipPrecision.getScale();
	}

	@Override
	public ScaledDecimal getPip(SecurityDefinition securityDefinition)
	{
		if (securityDefinition == null)
		{
			return ScaledDecimal.ZERO;
		}

		return (ScaledDecimal) securityDefinition.getCustomField("PSZ");
	}

	@Override
	public ScaledDecimal getPipPrecision(MarketDataSnapshot mds)
	{
		return (ScaledDecimal) mds.getCustomField("PPC");
	}

	@Override
	public ScaledDecimal getPipPrecision(SecurityDefinition securityDefinition)
	{
		return (ScaledDecimal) securityDefinition.getCustomField("PPC");
	}
}
