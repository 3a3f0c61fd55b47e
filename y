Signature: function foo(a, b)
Change Signature: The type of parameter 'a' is not specified. Continue? -> Yes
Change Signature: The type of parameter 'b' is not specified. Continue? -> Yes
--- calls.js
function foo(a, b) { return a + b; }
foo(1, 2);
var x = foo(3, 4);
function g() { foo(5, 6); }
