// Stand-in for ja.c_2 (OM SDK ad session context, not served)
package ja

class c_2
