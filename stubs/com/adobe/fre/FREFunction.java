// Stand-in for the Adobe AIR runtime's extension API, which the AIR host supplies and no registry serves.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
