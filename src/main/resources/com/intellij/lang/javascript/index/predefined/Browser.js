var window = {};
var navigator = {userAgent: ""};
function alert(message) {}
function setTimeout(callback, delay) {}
function XMLHttpRequest() {}
