package com.obvivio.web.extension;

import com.obvivio.activeportal.functionality.config.Feature;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Implementations must be Serializable. WebExtensionManager calls getInstance on every lookup, so
 * an implementation may hand back a per-request manager.
 */
public interface IFeatureManager extends Serializable {
	/**
	 * Retrieve the feature manager to use for the given request.
	 */
	public IFeatureManager getInstance(HttpServletRequest req);

	public List<Feature> getFeatures();

	/**
	 * Retrieve a feature by its id.
	 */
	public Feature getFeatureByID(String featureId);

	/**
	 * Retrieve the features for the given user roles.
	 * <p>
	 * Use {@link #getSubfeatures(String[])} to retrieve sub-features given a
	 * list of user roles.
	 * </p>
	 * 
	 * @see #getSubfeatures(String[])
	 */
	public Feature[] getFeatures(final java.lang.String[] usersRoles);

	public LinkedList<String> getSubfeatures(String[] userRoles);

	public LinkedList<String> getAnalyticsExpLevels(String[] userRoles);

	public String[] getRoleNames();
}
