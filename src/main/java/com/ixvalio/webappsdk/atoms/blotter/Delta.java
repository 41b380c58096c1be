/*
 * Holds one planned grid change from AbstractBlotterAtom.draw0: the row key, the value, the target
 * row index and the action. draw0 reads the package-private fields directly, and REMOVE deltas
 * carry index -1.
 */
package com.ixvalio.webappsdk.atoms.blotter;

public class Delta<U, V>{
	U u;
	V v;
	int newIndex;
	DeltaAction action;

	public Delta( U u, V v, int newIndex, DeltaAction action ) {
		this.u = u;
		this.v = v;
		this.newIndex = newIndex;
		this.action = action;

	}

	public DeltaAction getAction() {
		return action;
	}

	public U getU() {
		return u;
	}

	public V getV() {
		return v;
	}

	public int getNewIndex() {
		return newIndex;
	}

	@Override
	public String toString(){
		return "[" + 
				"Action: " + action.name() + 
				", NewIndex: " + newIndex +
				", Key: " + u.toString() + 
				", Value: " + v.toString() + 
				"]";
	}
}
