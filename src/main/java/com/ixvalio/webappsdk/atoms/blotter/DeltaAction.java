/*
 * The kinds of grid change: refresh in place, insert, delete, or refresh and move.
 */
package com.ixvalio.webappsdk.atoms.blotter;

public enum DeltaAction{
	NONE,
	ADD,
	REMOVE,
	UPDATE;
}
