// Stand-in for the Adobe AIR runtime's extension API, which the AIR host supplies and no registry serves.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
