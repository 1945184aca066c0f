/*
 * Recent-query suggestion provider keyed by this class's full name, which SearchResultsActivity
 * uses as the authority when saving queries.
 */
package com.talrolix.misp.csp.widget.job;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionImpl extends SearchRecentSuggestionsProvider {

	final static String AUTHORITY = SearchSuggestionImpl.class.getName();

	public SearchSuggestionImpl() {
		setupSuggestions(AUTHORITY, DATABASE_MODE_QUERIES);
	}

}
