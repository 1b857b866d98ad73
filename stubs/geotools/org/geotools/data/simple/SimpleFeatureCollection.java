/*
 * Only features() is declared here; GeoTools' collection also offers size, bounds and filtering
 * methods.
 */
package org.geotools.data.simple;

/**
 * Stands in for GeoTools' SimpleFeatureCollection: features read one after another.
 */
public interface SimpleFeatureCollection {
	SimpleFeatureIterator features();
}
