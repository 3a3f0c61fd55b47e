function Node() {}
function Element() {}
function Document() {}
function Event(type) {}
var document = {getElementById: function(id) {}, createElement: function(tagName) {}};
