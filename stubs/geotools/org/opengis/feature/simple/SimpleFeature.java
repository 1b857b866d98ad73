/*
 * In GeoTools, SimpleFeature is an interface.
 */
package org.opengis.feature.simple;

/**
 * Stands in for GeoTools' SimpleFeature: attribute 0 is the geometry, then the .dbf fields in
 * their order.
 */
public class SimpleFeature {
	private final Object[] attributes;

	public SimpleFeature(Object[] attributes){
		this.attributes = attributes;
	}

	public Object getDefaultGeometry(){
		return attributes[0];
	}

	public Object getAttribute(int index){
		return attributes[index];
	}
}
