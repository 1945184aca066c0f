package com.peltanor.rchart.gc;

import java.util.Vector;

/**
 * Polygon kept as a list of points.
 *
 */


public class Polygon extends Vector {
	
	/** Returns the bounds of the polygon.
	 */
	
	private Rectangle calculateRect(){
		// The ±999999 sentinels bound the supported coordinates. Example: points (2,5) and (8,1)
		// give Rectangle(2,1,6,4). An empty polygon gives a negative width and height.
		int maxX = -999999;
		int minX = 999999;
		int maxY = -999999;
		int minY = 999999;
		for (int i=0;i<size();i++){
			int iX = (int)(getX(i)); 
			minX=Math.min(minX, iX);
			maxX=Math.max(maxX, iX);
			int iY = (int)(getY(i)); 
			minY=Math.min(minY, iY);
			maxY=Math.max(maxY, iY);
		}
		return new Rectangle(minX, minY, maxX-minX, maxY-minY);
	}
	
	
	// Even-odd ray casting test
	private boolean contains1(int x, int y) {		
		int i;
		int j;
		boolean result = false;
		// j trails i and starts at the last point, so the closing edge from last to first is
		// tested. The half-open y test counts a shared vertex once and skips horizontal edges, so
		// the divisor is never zero. The intersection uses int division, which truncates.
		for (i = 0, j = size() - 1; i < size(); j = i++) {

			if (((getY(i) <= y) && (y < getY(j)))
					|| ((getY(j) <= y) && (y < getY(i))))
				
				if (x < (getX(j) - getX(i)) * (y - getY(i)) / (getY(j) - getY(i))	+ getX(i))
					if (result)
						result = false;
					else
						result = true;
		}
		return result;
	}
	
	
	/**
	 * 
	 * Adds a point to the path by appending the specified coordinates to the enclosing Polygon. 
	 * 
	 */
	
	public void addPoint(int x, int y){
		super.addElement(new Point (x,y));
		
	}
	
	
	/**
	 * 
	 * Tests if the specified coordinates are inside the boundary of the Polygon. 
	 * 
	 */
	public boolean contains(int x, int y){		
		return contains1(x, y);
	}
	
	/**
	 * Returns only the X component of the polygon point.
	 * 
	 * @param index point index
	 */
	public int getX(int index){
		return ((Point)super.elementAt(index)).x; 
	}

	/**
	 * Returns only the Y component of the polygon point.
	 * 
	 * @param index point index
	 */
	public int getY(int index){
		return ((Point)super.elementAt(index)).y; 
	}
}
