// Stand-in for an internal type of the Google ad library, under the obfuscated name MiscUtil uses (no full name
// for it exists in the project and the library is not reachable here): a plain type.
package b.c.b.a.e.a;

public class c12 {
}
