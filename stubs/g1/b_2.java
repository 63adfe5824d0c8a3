// Stand-in for the ads SDK's data source handed to the pool.
package g1;

public final class b_2 {
}
