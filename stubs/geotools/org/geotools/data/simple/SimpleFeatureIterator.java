package org.geotools.data.simple;

import java.util.Iterator;

import org.opengis.feature.simple.SimpleFeature;

/**
 * Stands in for GeoTools' SimpleFeatureIterator, over features already read.
 */
public class SimpleFeatureIterator {
	private final Iterator<SimpleFeature> features;

	public SimpleFeatureIterator(Iterator<SimpleFeature> features){
		this.features = features;
	}

	public boolean hasNext(){
		return features.hasNext();
	}

	public SimpleFeature next(){
		return features.next();
	}

	/**
	 * Does nothing here, as the features are already in memory; GeoTools' close releases the
	 * reader behind the iterator.
	 */
	public void close(){
	}
}
