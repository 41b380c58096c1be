/*
 * Holds one static PipResolver, DefaultPipResolver until setPipResolver replaces it for every
 * later get call.
 */
package com.ixvalio.webappsdk.widgets.st.pip;

public class PipResolverProvider
{
	private static PipResolver pipResolver = new DefaultPipResolver();

	public static void setPipResolver(PipResolver pipResolver)
	{
		PipResolverProvider.pipResolver = pipResolver;
	}

	public static PipResolver get()
	{
		return pipResolver;
	}
}
