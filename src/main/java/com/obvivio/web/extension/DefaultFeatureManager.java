/*
 * Adapts IFeatureManager onto a FeatureManagerImpl: the constructor fetches one delegate through
 * FeatureManagerImpl.getInstance(), and each query method passes its arguments straight to it and
 * returns its result unchanged. getInstance ignores the request and returns this object, so every
 * caller shares that delegate.
 */
package com.obvivio.web.extension;

import com.obvivio.activeportal.functionality.FeatureManagerImpl;
import com.obvivio.activeportal.functionality.config.Feature;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Default feature manager, delegating to FeatureManagerImpl.
 */
public class DefaultFeatureManager implements IFeatureManager {
	/**
	 * Assigned in the constructor and read by every query method, so it must be non-null before
	 * any query runs.
	 */
	FeatureManagerImpl managerImpl = null;

	/**
	 * Constructor
	 */
	public DefaultFeatureManager() {
		super();

		managerImpl = FeatureManagerImpl.getInstance();
	}

	/*
	 * @see com.obvivio.web.extension.IFeatureManager#getInstance(javax.servlet.http.HttpServletRequest)
	 */
	public IFeatureManager getInstance(HttpServletRequest req) {
		// The request is never consulted, so the same manager serves every request, including a
		// null one.
		return this;
	}

	/*
	 * @see
	 * com.obvivio.web.extension.IFeatureManager#getAnalyticsExpLevels(java.lang
	 * .String[])
	 */
	public LinkedList<String> getAnalyticsExpLevels(String[] userRoles) {
		return managerImpl.getAnalyticsExpLevels(userRoles);
	}

	/*
	 * @see com.obvivio.web.extension.IFeatureManager#getFeatureByID(java.lang.
	 * String)
	 */
	public Feature getFeatureByID(String featureId) {
		return managerImpl.getFeatureByID(featureId);
	}

	/*
	 * @see com.obvivio.web.extension.IFeatureManager#getFeatures()
	 */
	public List<Feature> getFeatures() {
		return managerImpl.getFeatures();
	}

	/*
	 * @see
	 * com.obvivio.web.extension.IFeatureManager#getFeatures(java.lang.String[])
	 */
	public Feature[] getFeatures(String[] userRoles) {
		return managerImpl.getFeatures(userRoles);
	}

	/*
	 * @see com.obvivio.web.extension.IFeatureManager#getRoleNames()
	 */
	public String[] getRoleNames() {
		return managerImpl.getRoleNames();
	}

	/*
	 * @see
	 * com.obvivio.web.extension.IFeatureManager#getSubfeatures(java.lang.String
	 * [])
	 */
	public LinkedList<String> getSubfeatures(String[] userRoles) {
		return managerImpl.getSubfeatures(userRoles);
	}

}
