package com.ixvalio.webappsdk.atoms;

import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.webappsdk.clustering.atom.MessageDispatcher;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 
 * This class defines a set of methods called during a Atom lifecycle
 *<p>
 *New instances of this class are, by default, stopped and will not execute any of its functions<p>
 *If an atom needs to be started on creation, call {@code {@link #start()}} at the end of the constructor.
 */
public abstract class AbstractAtom implements Atom {
   
   /**
    * Counter for ids
    */
   private static final AtomicLong id_count = new AtomicLong();
   /**   
    * Widget representing this atom if any
    */
   protected PWidget widget;
   /**
    * Atom state
    */
   protected boolean started;
   /**
    * True until the first start() has completed onFirstStart(); stop() never resets it.
    */
   protected boolean firstStart;
   /**
    * Id of this atom
    */
   protected final String id;

   /**
    * Create a new Atom
    */
   public AbstractAtom(){
      
      super();
      
      started = false;
      firstStart = true;
      
      // Generate the Id
      id = "atom_" + id_count.getAndIncrement();
      
      //Register to the MessageDispatcher to receive followings message
      registerMessageListener();
   }
   
   /**
    * Register to the MessageDispatcher to receive following messages
    */
   protected void registerMessageListener() {
	   // Runs from the AbstractAtom constructor, before subclass fields are assigned, so an
	   // override must not rely on them.
	   MessageDispatcher.get().addMessageListener(this);
   }
   
   /* Lifecycle methods
    * --------------------------------------------------------------------------------------------------------------- */

   @Override
   public final void start(){
      // Already started ?
      if ( started == true ){
         return;
      }
      // firstStart is cleared only after onFirstStart() returns, so if it throws, the next start()
      // runs it again.
      if ( firstStart == true ){
         onFirstStart();
         firstStart = false;
      }
      
      // Set the flag to true
      started = true;
      
      // The flag is set first so onStart() and anything it calls already see the atom as started.
      onStart();
   }
   
   @Override
   public final void stop(){
      //ALready stopped ?
      if ( started == false ){
         return;
      }
      
      // onStop() runs while the atom still counts as started; if it throws, the atom stays
      // started.
      onStop();
      
      //Set the flag to false      
      started = false;
   }
   
   /**
    * Called on the first start of the Atom, before {@link #onStart()}, Only called once
    */
   protected void onFirstStart() {}
   
   /**
    * Called to Start the Atom, Can be called many times during the Atom id lifecycle
    */
   protected void onStart(){}
   
   /**
    * Called to Stop the Atom
    */
   protected void onStop(){}
   
   /**
    * Create the Atom widget, Must only be called once during the Atom id lifecycle
    * 
    * @return a Widget representing this Atom
    */
   protected abstract PWidget buildGUI();

   /* -------------------------------------------------------------------------------------------------------------- */
      
   @Override
   public PWidget asWidget() {
      
      // Build the GUI if null
      if ( widget == null ){
         // Built lazily on first request, so buildGUI() runs once unless it returns null.
         widget = buildGUI();
      }
      
      return widget.asWidget();
   }

   /** {@inheritDoc} */
   @Override
   public String getName() {
      return getClass().getSimpleName();
   }
   
   /* Accessors & Mutators
    * ------------------------------------------------------------------------------------------------------------ */
      
   /**
    * Return the Atom Id
    */
   public String getId() {
      return id;
   }

   public boolean isStarted() {
      return started;
   }

   /* ------------------------------------------------------------------------------------------------------------- */
}
