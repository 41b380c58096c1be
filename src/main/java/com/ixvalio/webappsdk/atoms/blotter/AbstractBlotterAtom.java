/*
 * Keeps keyed rows for a grid and redraws it incrementally. setData stores each value in cache
 * and, through the subclass's accept test, in visibleCache, whose iteration order is the display
 * order. draw only marks a redraw as pending and registers for the end of the client loop, so many
 * updates in one loop lead to a single onLoopEnd. draw0 then compares the grid with visibleCache
 * and applies removes, adds, moves and value refreshes. Nothing is drawn while the atom is stopped
 * or before buildGUI has created the grid.
 */
package com.ixvalio.webappsdk.atoms.blotter;

import com.ponysdk.core.stm.ClientLoopListener;
import com.ponysdk.core.stm.Txn;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.celltable.SimpleTableView;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGrid;
import com.ixvalio.monitoring.AverageDataMonitor;
import com.ixvalio.monitoring.DataMonitor;
import com.ixvalio.monitoring.Monitor;
import com.ixvalio.webappsdk.atoms.AbstractAtom;
import com.ixvalio.webappsdk.core.shared.filter.Filter;
import com.ixvalio.webappsdk.factory.element.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBlotterAtom<U,V> extends AbstractAtom implements Filter<V>, ClientLoopListener {

	/**
	 * These monitors are shared by every blotter instance: deltaMonitor averages the number of
	 * deltas per redraw, and blotterRedrawMonitor counts redraws.
	 */
	protected static final AverageDataMonitor deltaMonitor = Monitor.getAverageDataMonitor("DeltaMonitor");
	protected static final DataMonitor blotterRedrawMonitor = Monitor.getDataMonitor("BlotterRedraw");
 
	protected PFlowPanel panel;
	protected RefreshableDataGrid<U, V> grid;
	/**
	 * Every value ever set, by key; entries are replaced but never removed here, so filter() can
	 * test them all again.
	 */
	protected final Map<U, V> cache;
	/**
	 * Holds accepted values only. Putting an existing key again keeps its position, so a changed
	 * value stays in place until sort() runs.
	 */
	protected Map<U, V> visibleCache;
	protected Comparator<V> comparator;
	/**
	 * Stays true from draw() until onLoopEnd, so repeated draw() calls register only one listener
	 * per loop.
	 */
	protected boolean drawScheduled;
	
	protected SimpleTableView listView;

	public AbstractBlotterAtom() {
		this.listView = new SimpleTableView();
		this.panel = Element.newPFlowPanel();
		this.drawScheduled = false;
		this.cache = new HashMap<U, V>();
		this.visibleCache = new LinkedHashMap<U, V>();
	}

	public AbstractBlotterAtom( Comparator<V> comparator) {
		this();
		this.comparator = comparator;
		this.drawScheduled = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Tests every cached value against accept again before the redraw that follows a start.
		this.filter();
		this.draw();
	}

	@Override
	protected PWidget buildGUI() {
		buildPanel();
		initGrid( grid );
		panel.add( grid );

		panel.setProperty("id", getId());
		return panel;
	}

	private void buildPanel() {
		listView.addStyleName( "table" );
		listView.addStyleName( "table-striped" );
		listView.addStyleName( "table-hover" );
		listView.addStyleName( "table-condensed" );
		// The grid is created only here, so grid stays null and onLoopEnd draws nothing until
		// asWidget has built the GUI.
		this.grid = new RefreshableDataGrid<U, V>( listView  );

		initStyleName( panel );
	}
	
	protected abstract void initStyleName( PWidget panel );

	protected abstract void initGrid( RefreshableDataGrid<U,V> grid );
	
	protected abstract U getKey( V v );
	
	public void setData( List<V> values ){
		for( V value: values ){
			setData( value );
		}		
	}

	/**
	 * Updates the caches only; the grid changes after a later draw(). Returns whether the value is
	 * now visible.
	 */
	public boolean setData( V value ){
		U key = getKey(value);
		cache.put( key, value );
		return filter( key, value );
	}

	public void sort(){
		// With a null comparator, Collections.sort uses natural ordering, which needs V to be
		// Comparable.
		List<V> values = new ArrayList<V>( visibleCache.values() );
		Collections.sort( values, comparator );
		Map<U, V> sortedValues = new LinkedHashMap<U, V>();
		for( V v: values ){
			sortedValues.put( getKey( v ), v);
		}
		visibleCache = sortedValues;
	}

	protected boolean filter( U u, V v ){
		if( accept( v ) ){
			visibleCache.put( u, v );
			return true;
		}
		else{
			visibleCache.remove( u );
			return false;
		}
	}

	public void filter(){
		for( Map.Entry<U, V> entry: cache.entrySet() ){
			filter( entry.getKey(), entry.getValue() );
		}
	}

	public void draw(){
		
		// Dont draw is not started
		if ( started == false ){
			return;
		}

		//Draw is already planed
		if( drawScheduled ){
			return;
		}
		drawScheduled = true;
		addClientLoopListener( this );
	}

	protected void addClientLoopListener( AbstractBlotterAtom<U,V> me ){
		// Registers this atom with the current transaction, so onLoopEnd runs when the client loop
		// ends.
		Txn.get().addClientLoopListener(this);
	}
	
	@Override
	public void onLoopEnd(){
		
		// Cleared even when stopped, so the draw of the next onStart() is scheduled again
		drawScheduled = false;

		// If stopped, dont draw
		if ( !started ){
			return;
		}

		if( grid != null ){
			draw0();
		}
	}
	
	protected void draw0(){
		blotterRedrawMonitor.increment( 1 );
		List<Delta<U, V>> delta = new ArrayList<Delta<U,V>>();
		boolean hasOldValues = false;
		// A row shown now whose key is gone from visibleCache becomes a REMOVE delta with index
		// -1. These deltas come first in the list, so they are applied before any add or move.
		for( V v: grid.getVisibleItems() ){
			hasOldValues = true;
			U u = getKey( v );
			V newValue = visibleCache.get( u );
			if( newValue == null ){
				delta.add( new Delta<U, V>( u, v, -1, DeltaAction.REMOVE ) );
			}
		}

		Collection<V> newValues = visibleCache.values();
		if( hasOldValues || !newValues.isEmpty() ){
			// index counts the rows inserted ahead of the current position and shifts each old
			// grid row to match. Example: grid [A,B] and visibleCache [C,A,B]. C becomes an ADD at
			// 0, and index becomes 1. A sits at row 0, so oldIndex is 1, which equals newIndex 1,
			// giving NONE; B likewise gives NONE.
			int newIndex = 0;
			int index = 0;
			for( V v: newValues ){
				U u = getKey( v );
				V oldValue = grid.getData( u );
				// new value
				if( oldValue == null ){
					delta.add( new Delta<U, V>( u,v, newIndex, DeltaAction.ADD ) );
					index++;
				}
				else{
					int oldIndex = grid.getRow( u ) + index;
					U oldU = getKey( oldValue );
					// A key already in place only has its value refreshed. Any other key is moved,
					// and a row that comes from further down also adds to index.
					if( u.equals( oldU ) && newIndex == oldIndex ){
						delta.add( new Delta<U, V>( u, v, newIndex, DeltaAction.NONE ) );
					}
					else{
						delta.add( new Delta<U, V>( u, v, newIndex, DeltaAction.UPDATE ) );
						if( oldIndex > newIndex ){
							index++;
						}
					}
				}
				newIndex++;
			}

			deltaMonitor.addValue( delta.size() );
			int size = visibleCache.size();
			for( int i = 0; i < delta.size(); i++ ){
				Delta<U, V> d = delta.get( i );
				U u = getKey( d.v );
				if( d.action == DeltaAction.ADD ){
					grid.setData( u, d.v );
					if( d.newIndex + 1 != size ){
						grid.moveRow( u, d.newIndex );
					}
				}
				else if( d.action == DeltaAction.REMOVE ){
					grid.removeByKey( d.u );
				}
				else if( d.action == DeltaAction.UPDATE ){
					grid.setData( u, d.v );
					grid.moveRow( u, d.newIndex );
				}
				else if( d.action == DeltaAction.NONE ){
					grid.setData( u, d.v );
				}
				
				updateReadOnlyStyle(u, d.v);
			}

		}
	}

	private void updateReadOnlyStyle(U u, V v) {
		
		// A getRow result of -1 makes row 0, and styling is skipped; the list view row number is
		// the grid row plus one.
		int row = grid.getRow(u) + 1;
		if (  row == 0 ){
			return;
		}

		if ( isReadOnly(v) ){
			grid.getListView().addRowStyle(row, "readonly");
		} else {
			grid.getListView().removeRowStyle(row, "readonly");
		}
	}
	
	/**
	 * This method is called by {@link #updateReadOnlyStyle(Object, Object)} and 
	 * tells whether the row associated to the new value gets the read-only style.
	 * 
	 * <p>Overrides this method to use another condition than the default false.</p>
	 * 
	 * @param v
	 * @return true if the row should be read-only
	 */
	protected boolean isReadOnly(V v) {
		return false;
	}

	@Override
	public boolean isStarted() {
		return this.started;
	}

}
