// Stands for the page indicator library's Indicator data (com.rd.draw.data.Indicator; library not served).
package de;

public class a_2 {}
