/*
 * Each test drives a user adapter through the statically imported StandIn.run, then checks the
 * outcome with a fresh query (select or preferences) instead of reading adapter state. The
 * combined user-and-preference adapter is tested for its order: the preference is set only after
 * the user update succeeds, and a failure in either step gives a null result.
 */
package com.obvivio.activeportal.idapiadapter;

import static com.obvivio.StandIn.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obvivio.schemas.GetUserPreference;
import com.obvivio.schemas.GetUserPreferenceResponse;
import com.obvivio.schemas.SetUserPreference;
import com.obvivio.schemas.User;

import org.junit.Test;

/** Users, their channel subscriptions and preferences against the stand-in. */
public class UsersTest {
	/**
	 * Only the requested columns are filled in on the returned User; for example, asking for
	 * EmailAddress alone leaves Id null.
	 */
	static User select(String name, String... columns) {
		AcSelectUsersAdapter select = new AcSelectUsersAdapter(columns, name);
		run(select);
		return select.getUser();
	}

	/**
	 * Returns the stored preference string, or null if the user has none.
	 */
	static String preferences(String name) {
		GetUserPreferenceSSIAdapter get = new GetUserPreferenceSSIAdapter();
		GetUserPreference request = new GetUserPreference();
		request.setUserName(name);
		get.setUserPrefrenceRequest(request);
		return ((GetUserPreferenceResponse)run(get)).getPreferences();
	}

	@Test
	public void selectsByNameWithTheDefaultColumnsOrTheGivenOnes() {
		// The no-argument constructor uses default columns, which include the home folder and the
		// id.
		AcSelectUsersAdapter select = new AcSelectUsersAdapter();
		select.setName("Administrator");
		run(select);
		assertEquals("/Home/Administrator", select.getUser().getHomeFolder());
		assertEquals("1", select.getUser().getId());
		assertNull(select("Administrator", "EmailAddress").getId());
	}

	@Test
	public void updatesAttributesAndChannelSubscriptions() {
		AcUpdateUserAdapter update = new AcUpdateUserAdapter();
		update.setUsername("Alice");
		User attrs = new User();
		attrs.setDescription("Sales lead");
		update.setAttributes(attrs);
		update.setChannelSubscriptionById(new String[] {"1", "2"});
		assertNotNull(run(update));
		User alice = select("Alice", "Description", "ChannelSubscriptionList");
		assertEquals("Sales lead", alice.getDescription());
		// Subscriptions set by id read back as those same id strings, in the given order.
		assertArrayEquals(new String[] {"1", "2"}, alice.getChannelSubscriptionList().getString());

		update = new AcUpdateUserAdapter();
		update.setUsername("Alice");
		// Worked example: set [Sales, Marketing], add Finance, remove Marketing, giving [Sales,
		// Finance]. The set list comes first, additions are appended, and removals are applied
		// last.
		update.setChannelSubscriptionByName(new String[] {"Sales", "Marketing"});
		update.setSubscribeToChannelsByName(new String[] {"Finance"});
		update.setChannelUnSubscriptionByName(new String[] {"Marketing"});
		run(update);
		assertArrayEquals(new String[] {"Sales", "Finance"}, select("Alice", "ChannelSubscriptionList").getChannelSubscriptionList().getString());
	}

	@Test
	public void updatesAUserThenItsPreferences() {
		User attrs = new User();
		attrs.setEmailAddress("bob@example.org");
		// Arguments are the user attributes, the preference request, and the user to update.
		assertNotNull(run(new AcUpdateUserPrefAdapter(attrs, new SetUserPreference("Bob", "view=list"), "Bob")));
		assertEquals("bob@example.org", select("Bob", "EmailAddress").getEmailAddress());
		assertEquals("view=list", preferences("Bob"));
	}

	@Test
	public void setsNoPreferencesWhenTheUserUpdateFails() {
		// The user update fails, so the preference call is never made and Administrator's
		// preferences stay null.
		assertNull(run(new AcUpdateUserPrefAdapter(new User(), new SetUserPreference("Administrator", "never"), "Nobody")));
		assertNull(preferences("Administrator"));
	}

	@Test
	public void aFailedPreferenceCallAfterTheUserUpdateIsReported() {
		// The user update succeeds but the preference call for an unknown user fails, giving key
		// 3080.
		AcUpdateUserPrefAdapter update = new AcUpdateUserPrefAdapter(new User(), new SetUserPreference("Nobody", "x"), "Bob");
		assertNull(run(update));
		assertEquals("3080", update.getErrorObj().getKey());
	}
}
