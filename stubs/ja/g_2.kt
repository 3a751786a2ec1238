// Stand-in for ja.g_2 (OM SDK friendly-obstruction purpose, not served)
package ja

enum class g_2 { OTHER }
