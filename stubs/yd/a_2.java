// Stands for the page indicator library's animation Value (com.rd.animation.data.Value; library not served).
package yd;

public interface a_2 {}
