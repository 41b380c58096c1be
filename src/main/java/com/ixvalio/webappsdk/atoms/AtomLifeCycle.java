package com.ixvalio.webappsdk.atoms;

/**
 * In AbstractAtom, a repeated start() or stop() returns without effect.
 */
public interface AtomLifeCycle
{
   /**
    * Initialize and start the atom
    */
   void start();
      
   /**
    * Stop the atom
    */
   void stop();
}
