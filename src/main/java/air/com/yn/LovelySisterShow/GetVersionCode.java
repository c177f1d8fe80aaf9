/*
 * Prints a fixed version string to standard output.
 */
package air.com.yn.LovelySisterShow;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("1.0.0");
	}
}
