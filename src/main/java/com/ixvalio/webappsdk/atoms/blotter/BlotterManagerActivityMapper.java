/*
 * Returns the one blotter activity built with this mapper for every ConnectedUserPlace, and null
 * for any other place, so every connected-user place shares the same activity and its atoms.
 */
package com.ixvalio.webappsdk.atoms.blotter;

import com.ponysdk.core.activity.Activity;
import com.ponysdk.core.activity.ActivityMapper;
import com.ponysdk.core.place.Place;
import com.ixvalio.webappsdk.atoms.login.ConnectedUserPlace;

public class BlotterManagerActivityMapper implements ActivityMapper {

	private final BlotterManagerActivity blotterManagerActivity = new BlotterManagerActivity();

	@Override
	public Activity getActivity( final Place place ) {
		if( place instanceof ConnectedUserPlace ) {
			return blotterManagerActivity;
		}
		return null;
	}

}
