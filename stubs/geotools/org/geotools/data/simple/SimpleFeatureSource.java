/*
 * Only the unfiltered getFeatures() is declared here; GeoTools' source also takes a Filter or
 * Query and gives a schema and bounds.
 */
package org.geotools.data.simple;

import java.io.IOException;

/**
 * Stands in for GeoTools' SimpleFeatureSource: where the features of a store come from.
 */
public interface SimpleFeatureSource {
	SimpleFeatureCollection getFeatures() throws IOException;
}
