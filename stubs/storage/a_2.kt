// Stands for the kotlin-reflect interface (renamed in the code) that the empty store implements; none of its members is called.
package storage

interface a_2
