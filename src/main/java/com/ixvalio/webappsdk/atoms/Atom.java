package com.ixvalio.webappsdk.atoms;

import com.ponysdk.ui.server.basic.IsPWidget;

/**
 * <p>An atom must be implemented by every element that builds the Application. 
 * <p>It provides a life cycle to components allowing dynamic loading / Reloading during runtime.
 * Below an example of how to start an atom inside the Application context 
 *<br>
 *<code><pre>
 * 
 *MyAtom atom = new MyAtom();
 *atom.start();
 * @Override
 * protected void handleActivity( Place place )
 * {
 *   Panel.body().add( atom );
 *   <span style="color:green;">// ...</span>
 * }
 *</pre></code>
 *<p>To stop the atom call <code>{@link #stop}</code>
 *<code><pre>
 * 
 *MyAtom atom = new MyAtom();
 *atom.start();
 * @Override
 * protected void handleActivity( Place place )
 * {
 *   <span style="color:green;">// ...</span>
 *   atom.stop();//An atom can be stopped and started many times during the application lifecycle
 * }
 *</pre></code>
 * @see AtomLifeCycle
 */
public interface Atom extends IsPWidget, AtomLifeCycle
{
   /**
    * Returns the name of the atom
    */
   String getName();
}
